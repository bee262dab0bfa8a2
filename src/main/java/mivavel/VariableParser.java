/*
 * Turns a JSON text into arrays. Most methods expect a top-level array of objects and pull one
 * named field from each, in array order, as strings, longs or doubles. One method instead reads a
 * string array under refReporeplicas from the object at a given index. Input of any other shape
 * fails with ClassCastException.
 */
package mivavel;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class VariableParser {
	public String[] parsedvariableString(String output,String varname) throws ParseException {
		JSONParser parser = new JSONParser();
		JSONArray json = (JSONArray) parser.parse(output);
		  String[] parsedvar= new String[json.size()];
		  for(int z=0; z<json.size(); z++) {
			JSONObject temp=(JSONObject) json.get(z);
			// A missing key yields a null entry: for example, [{"a":"x"},{"b":"y"}] with varname a
			// gives ["x", null].
			parsedvar[z]= (String) temp.get(varname);
		  }
		return parsedvar;
	  } 
	public String[] parsedvariableJSON(String output,int id) throws ParseException {
		JSONParser parser = new JSONParser();
		JSONArray json = (JSONArray) parser.parse(output);
		// An id outside 0 to size-1 throws IndexOutOfBoundsException.
		JSONObject temp=(JSONObject) json.get(id);
		
			JSONArray temp1= (JSONArray) temp.get("refReporeplicas");
				
			String[] parsedvar= new String[temp1.size()];

		  for(int z=0; z<temp1.size(); z++) {
				parsedvar[z]= (String) temp1.get(z);
		  }

		return parsedvar;
	  }
	public long[] parsedvariableInt(String output,String varname) throws ParseException {
		JSONParser parser = new JSONParser();
		JSONArray json = (JSONArray) parser.parse(output);
		long[] parsedvar= new long[json.size()];
		  for(int z=0; z<json.size(); z++) {
			JSONObject temp=(JSONObject) json.get(z);
			// Unboxing throws NullPointerException on a missing key. A value with a fraction
			// arrives as Double and fails the Long cast.
			parsedvar[z]=  (Long) temp.get(varname);
		  }
		return parsedvar;
	}
	/**
	 * json-simple reads numbers with a fraction or exponent as Double and whole numbers such as 3
	 * as Long; both are taken as numbers.
	 */
	public double[] parsedvariabledouble(String output,String varname) throws ParseException {
		JSONParser parser = new JSONParser();
		JSONArray json = (JSONArray) parser.parse(output);
		double[] parsedvar= new double[json.size()];
		  for(int z=0; z<json.size(); z++) {
			JSONObject temp=(JSONObject) json.get(z);
			parsedvar[z]=  ((Number) temp.get(varname)).doubleValue();
		  }
		return parsedvar;
	} 
	public long[] parsedvariablelong(String output,String varname) throws ParseException {
		JSONParser parser = new JSONParser();
		JSONArray json = (JSONArray) parser.parse(output);
		long[] parsedvar= new long[json.size()];
		  for(int z=0; z<json.size(); z++) {
			JSONObject temp=(JSONObject) json.get(z);
			parsedvar[z]= (Long) temp.get(varname);
		  }
		return parsedvar;
	  } 
}
