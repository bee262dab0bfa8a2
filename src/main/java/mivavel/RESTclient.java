/*
 * Sends HTTP GET and POST requests with Jersey. Every call builds a new client, and the target URL
 * first passes through kbCall. GET returns the JSON body as a string, and POST sends a JSON string
 * and prints the reply.
 */
package mivavel;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;

public class RESTclient {

    /**
     * Where the system property kb.url is set, a call that names the knowledge base's fixed
     * address goes to kb.url instead. Unset, the call is unchanged.
     */
    static String kbCall(String Call) {
        String kbUrl = System.getProperty("kb.url");
        return kbUrl == null ? Call : Call.replace("http://203.0.113.10:7070", kbUrl);
    }

    public static String HttpConnect(String Call) {

        Client client = Client.create();
        WebResource webResource
                = client.resource(kbCall(Call));

        ClientResponse response = webResource.accept("application/json").get(ClientResponse.class);

        // Any status other than 200 closes the response and throws RuntimeException carrying that
        // code, so callers get no body.
        if (response.getStatus() != 200) {
            response.close();
            throw new RuntimeException("Failed : HTTP error code : " + response.getStatus());
        }

        String output = response.getEntity(String.class);

        return (output);

    }

    public static void SendtoKB(String Call, String pareto) {

        try {

            Client client = Client.create();

            WebResource webResource
                    = client.resource(kbCall(Call));

            // Sends pareto as the raw request body, declared as application/json.
            ClientResponse response = webResource.type("application/json").post(ClientResponse.class, pareto);

            if (response.getStatus() != 200) {
                response.close();
                throw new RuntimeException("Failed : HTTP error code : " + response.getStatus());
            }

            System.out.println("Has Pareto front been saved in the Knowledge Base? .... \n");
            String output = response.getEntity(String.class);

            System.out.println(output);

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

}
