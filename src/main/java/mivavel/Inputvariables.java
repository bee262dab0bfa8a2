/*
 * Loads repository, fragment and deployment-history data from JSON services through RESTclient and
 * VariableParser, or generates random simulation data and serializes it to files in the working
 * directory, and keeps all of it in static arrays that other classes read through the getters. The
 * getters return the stored arrays themselves, so a caller's change to an element is seen by every
 * later reader. Calls share state, so their order matters: getRepoData must set repoId before
 * getHistoryData reads it, frcloud must be filled before replicate, replicate must run before
 * getNoReplicas, and clorepper must exist before generateReal. In the generate methods, flag 0
 * draws new values and writes them to files, and flag 1 reads back what an earlier flag 0 run
 * wrote.
 */
package mivavel;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import org.json.simple.parser.ParseException;

public class Inputvariables {

    static String[] repoId;
    static String[] cloudID;
    static String[] imageId_;
    static String[] fragmentId_;
    /**
     * getFragmentData sets this and numberoffrag to the same count, the number of parsed fragment
     * ids.
     */
    static int numberF_;
    static int[] latencyAll;
    static int[] latencyGroup0;
    static int[] latencyGroup1;
    static int[] latencyGroup2;
    static int[] nbAll;
    static int[] nbGroup0;
    static int[] nbGroup1;
    static int[] nbGroup2;
    static double[] costAll;
    static double[] costGroup0;
    static double[] costGroup1;
    static double[] costGroup2;
    static long[] sizeF_;
    static double[] repCost1;
    static double[] repCost2;
    static double[] repCost3;
    static double[] nodescost;
    /**
     * Only the simulation loaders assign this, and they always set it to 0.
     */
    static double repoTransfer;
    static double[] nodesper;
    /**
     * Rows follow repoId and columns follow the distinct cloud URLs. Each cell is a mean transfer
     * rate from history, or a random value in simulation.
     */
    static double[][] clorepper;
    /**
     * Rows are fragments and columns are clouds. Each cell counts history records for that
     * fragment on that cloud.
     */
    static int[][] frcloud;

    static int numberoffrag;
    static double[] tperformance;
    /**
     * Holds one entry per frcloud row, 1 where replicate chose the fragment and 0 otherwise.
     */
    static int[] replicas;
    static int repnumber;
    /**
     * Holds one value per repository, drawn in the range 0.99 to 0.99999… by generateReal or read
     * back from real.txt.
     */
    static double[] sysreal;
    /**
     * Availabilities come either from the repository service or, after generateReal, as sysreal
     * scaled by 100.
     */
    static double[] raval;

    static String[] ReplicasAss;

    public static String[] getfrID() {
        return fragmentId_;
    }

    public static int getNofFragments() {
        return numberoffrag;
    }

    public static int[] getReplicationMapping() {

        return replicas;

    }

    public static int[] getc0() {
        return latencyGroup0;
    }

    public static int[] getlc() {
        return latencyAll;
    }

    public static int[] getc1() {
        return latencyGroup1;
    }

    public static int[] getc2() {
        return latencyGroup2;
    }

    public static int[] getb0() {
        return nbGroup0;
    }

    public static int[] getb() {
        return nbAll;
    }

    public static int[] getb1() {
        return nbGroup1;
    }

    public static int[] getb2() {
        return nbGroup2;
    }

    public static double[] getcc0() {
        return costGroup0;
    }

    public static double[] getcc() {
        return costAll;
    }

    public static double[] getcc1() {
        return costGroup1;
    }

    public static double[] getcc2() {
        return costGroup2;
    }

    /**
     * Counts the entries equal to 1 and also leaves the count in repnumber. replicas is null until
     * replicate has run, so calling this earlier throws NullPointerException.
     */
    public static int getNoReplicas() {
        repnumber = 0;

        for (int d = 0; d < replicas.length; d++) {

            if (replicas[d] == 1) {
                repnumber++;
            }
        }

        return repnumber;

    }

    public static double[] getTperformance() {

        return tperformance;
    }

    public static double[] getaval() {

        return raval;
    }

    public static double[][] getClopper() {

        return clorepper;
    }

    public static int[][] getFrcloud() {

        return frcloud;
    }

    public static double[] getNodescost() {

        // Reassigned on every call, so the result is whichever array repCost1 holds at that
        // moment: parsed operational costs or simulated ones.
        nodescost = repCost1;
        return nodescost;
    }

    public static double getTransfercost() {

        return repoTransfer;
    }

    public static double[] getsysReal() {

        return sysreal;
    }

    public static String[] getImageID() {

        return imageId_;
    }

    public static int getnumberF() {
        return numberF_;
    }

    public static String[] getRepoID() {
        return repoId;
    }
    
    public static String[] getReplicasAss() {
        return ReplicasAss;
    }

    public static double[] getPriorityLevel(int prlevel) {
        // Only 1 and 2 select their own arrays. Any other value, including 0 or a negative number,
        // returns repCost3.
        if (prlevel == 1) {
            return repCost1;
        } else if (prlevel == 2) {
            return repCost2;
        } else {
            return repCost3;
        }
    }

    /**
     * Fetches the fragment list and keeps four parsed fields as parallel arrays, so index i in
     * each array describes the same fragment.
     */
    public static void getFragmentData(String URI) throws ParseException {

        String outarray = RESTclient.HttpConnect(URI);

        VariableParser vparser = new VariableParser();
        String[] refRepoId = vparser.parsedvariableString(outarray, "refRepositoryId");
        String[] fragmentId = vparser.parsedvariableString(outarray, "id");
        String[] imageId = vparser.parsedvariableString(outarray, "refDiskImageId");
        long[] fsize = vparser.parsedvariableInt(outarray, "fragmentSize");

        // Both counts come from the id array, so they can differ from the other arrays' lengths
        // only if the parser returns arrays of unequal length.
        numberF_ = fragmentId.length;
        imageId_ = imageId;
        fragmentId_ = fragmentId;
        repoId = refRepoId;
        sizeF_ = fsize;
        numberoffrag = fragmentId.length;

    }

    
    
     /**
      * Stores whatever the parser extracts for the given id from the fetched JSON, replacing any
      * earlier value.
      */
     public static void getReplicaAssembly(String URI, int id) throws ParseException {

        String outarray = RESTclient.HttpConnect(URI);
        VariableParser vparser = new VariableParser();
        String[] assemblyReplicas = vparser.parsedvariableJSON(outarray, id);

        ReplicasAss = assemblyReplicas;
        
     }
    
    
    /**
     * Marks as replicated each fragment whose total request count lies at least a fraction repT of
     * the way from the median total up to the largest total. For example, totals [2, 5, 9, 4] sort
     * to [2, 4, 5, 9], which gives median 5 and max 9. With repT 0.5 the cutoff is 5 + 0.5 × 4 =
     * 7, so only the fragment with 9 is marked. With repT 0 the fragments with 5 and 9 are marked.
     */
    public static void replicate(double repT) {

        // frcloud must already hold at least one row, or frcloud[0] throws. The column count is
        // taken from the first row, so every row is assumed to be that long.
        int clouds = frcloud[0].length;
        int fragments = frcloud.length;
        int[] medianFrag = new int[fragments];
        int[] medianFRcSorted = new int[clouds];
        int[] replicatedf = new int[fragments];

        //Calculate number of times a fragment is requested on the different Clouds
        for (int i = 0; i < fragments; i++) {
            int frclsum = 0;
            for (int k = 0; k < clouds; k++) {
                frclsum = frclsum + frcloud[i][k];
            }

            // Despite the array's name, each entry is a plain sum of requests across all clouds,
            // not a median.
            medianFrag[i] = frclsum;
        }

        int[] medianFragSorted = medianFrag.clone();
        Arrays.sort(medianFragSorted);

        //Select median from array
        int indexMedian = (medianFragSorted.length / 2);
        // With an even count this index picks the upper of the two middle values. For 4 totals it
        // is index 2, and no averaging takes place.
        int medianValue = medianFragSorted[indexMedian];

        // Replicate fragments requested at least repT of the way from the median to the maximum
        for (int d = 0; d < fragments; d++) {

            // The right side is a double, so the comparison is done in floating point. Where every
            // total is equal, the range is 0 and every fragment qualifies.
            if (medianFrag[d] >= (medianValue + (repT * (medianFragSorted[fragments - 1] - medianValue)))) {
                replicatedf[d] = 1;
            }

        }

        // A fresh array replaces the old one, so earlier marks never carry over between calls.
        replicas = replicatedf;

    }

    /**
     * Builds clorepper, a mean transfer rate for each repository on each distinct cloud, from
     * deployment history. Fragment sizes are looked up from the fragment list. getRepoData must
     * have run first, because rows follow getRepoID.
     */
    public static void getHistoryData(String HURI, String FURI) throws ParseException {

        String outarray = RESTclient.HttpConnect(HURI);
        String fragoutarray = RESTclient.HttpConnect(FURI);

        VariableParser vparser = new VariableParser();
        String[] refRepoID = vparser.parsedvariableString(outarray, "refRepositoryId");
        String[] CloudTESTurl = vparser.parsedvariableString(outarray, "destinationCloudLocationURL");
        long[] deployTime = vparser.parsedvariablelong(outarray, "queryTime");
        long[] enddeployTime = vparser.parsedvariablelong(outarray, "deploymentTime");
        // Parses the same field as CloudTESTurl but keeps it in shared state.
        // getFragmentHistoryData overwrites it later.
        cloudID = vparser.parsedvariableString(outarray, "destinationCloudLocationURL");
        String[] histFragID = vparser.parsedvariableString(outarray, "fragmentId");
        String[] orgFragID = vparser.parsedvariableString(fragoutarray, "id");
        long[] orgFragSize = vparser.parsedvariablelong(fragoutarray, "fragmentSize");

        // Removes duplicate cloud URLs. The column order is the HashSet's iteration order, not the
        // order in which URLs appear in the history.
        Set<String> set = new HashSet<>();
        for (int i = 0; i < cloudID.length; i++) {
            set.add(cloudID[i]);
        }

        String[] clouds = set.toArray(new String[set.size()]);
        String[] repoID = Inputvariables.getRepoID();
        double[][] repoperfTemp = new double[repoID.length][clouds.length];
        //Step1: Append different Cloud values
        //Step2: Extract same cloud URLs
        //Step3: Calculate mean performance of each repository on each cloud

        for (int i = 0; i < repoID.length; i++) {

            // Counts the matching records for each cloud within the current repository. It is
            // reset for every repository, so it can serve as the divisor for the mean below.
            int innerC[] = new int[clouds.length];

            for (int j = 0; j < clouds.length; j++) {

                String currentCloudID = clouds[j];

                double tempPerformance = 0;

                for (int k = 0; k < refRepoID.length; k++) {
                    // Both tests compare whole ids, so repo-1 does not match repo-10.
                    Boolean RepoTrue = refRepoID[k].equals(repoID[i]);
                    Boolean CloudTrue = CloudTESTurl[k].equals(currentCloudID);

                    if (RepoTrue && CloudTrue) {

                        int poscount = 0;

                        // Finds the position of the record's fragment in the fragment list so that
                        // its size can be read. If the fragment is not listed, the scan runs past
                        // the end and throws ArrayIndexOutOfBoundsException.
                        while (!orgFragID[poscount].equals(histFragID[k])) {

                            poscount++;
                        }

                        // Adds size divided by (deploymentTime − queryTime) / 1000. For example, a
                        // size of 8,000,000 with times 10,000 and 14,000 gives 8,000,000 / 4 =
                        // 2,000,000. Equal times make the divisor zero.
                        tempPerformance = tempPerformance + ((orgFragSize[poscount]) / (((double) enddeployTime[k] - deployTime[k]) / 1000));

                        innerC[j] += 1;

                    }
                }

                // Default performance when there is no deployment history
                if (tempPerformance == 0) {
                    // Any pair with no matching records gets this fixed default instead of 0. The
                    // check is on the sum, so a pair whose matches all add zero also gets the
                    // default.
                    repoperfTemp[i][j] = 100.05142;
                } else {
                    // Takes the mean of the per-record rates. For example, rates of 2,000,000 and
                    // 4,000,000 over 2 records give 3,000,000.
                    repoperfTemp[i][j] = (tempPerformance / innerC[j]);
                }
            }

        }

        clorepper = repoperfTemp;

    }

    /**
     * Fills frcloud with the number of history records for each listed fragment on each distinct
     * cloud, and replicate later sums these counts. Rows follow the order of ids in the fragment
     * list from FURI. Columns come from a HashSet built here, separate from the one in
     * getHistoryData.
     */
    public static void getFragmentHistoryData(String HURI, String FURI) throws ParseException {

        String outarray = RESTclient.HttpConnect(HURI);
        String fragoutarray = RESTclient.HttpConnect(FURI);
        VariableParser vparser = new VariableParser();
        String[] CloudTESTurl = vparser.parsedvariableString(outarray, "destinationCloudLocationURL");
        cloudID = vparser.parsedvariableString(outarray, "destinationCloudLocationURL");
        String[] histFragID = vparser.parsedvariableString(outarray, "fragmentId");
        String[] orgFragID = vparser.parsedvariableString(fragoutarray, "id");

        Set<String> set = new HashSet<>();
        for (int i = 0; i < cloudID.length; i++) {
            set.add(cloudID[i]);
        }

        String[] clouds = set.toArray(new String[set.size()]);

        int[][] frcloudTemp = new int[orgFragID.length][clouds.length];

        int innerC[] = new int[clouds.length];

        for (int i = 0; i < orgFragID.length; i++) {

            for (int j = 0; j < clouds.length; j++) {

                String currentCloudID = clouds[j];

                int deployTimes = 0;

                for (int k = 0; k < histFragID.length; k++) {
                    // A record matches when its history fragment id equals the listed fragment id.
                    Boolean RepoTrue = histFragID[k].equals(orgFragID[i]);
                    Boolean CloudTrue = CloudTESTurl[k].equals(currentCloudID);
                    if (RepoTrue && CloudTrue) {

                        deployTimes += 1;

                    }
                }

                // A fragment never deployed to a cloud keeps 0 in that cell, and a fragment with
                // no history at all gets a row of zeros.
                frcloudTemp[i][j] = deployTimes;

            }

        }

        frcloud = frcloudTemp;

    }

    /**
     * Creates or reloads a random simulation of clorepper, frcloud and repCost1, with repoTransfer
     * set to 0. Flags other than 0 and 1 change nothing. Files are named relative to the working
     * directory and are overwritten by each flag 0 call.
     */
    public static void generateSimuData(int repo, int cloud, int fragment, int flag) throws IOException, ClassNotFoundException {

        double[][] Ob1 = new double[repo][cloud];
        int[][] Ob2 = new int[fragment][cloud];
        double[] Ob3 = new double[repo];

        if (flag == 0) {

            // The bounds of this loop use repo × 0.3 unrounded, while the next loop starts at its
            // integer part. For repo 5, this loop covers rows 0 and 1, and the next loop covers
            // rows 1 and 2 and overwrites row 1.
            for (int i = 0; i < repo * 0.3; i++) {
                for (int j = 0; j < cloud; j++) {
                    Random r = new Random();
                    double rangeMin = 6.5 * 1000000000;
                    double rangeMax = 7.5 * 1000000000;
                    Ob1[i][j] = (rangeMin + (rangeMax - rangeMin) * r.nextDouble());

                }

            }

            for (int i = (int) (repo * 0.3); i < (int) (repo * 0.7); i++) {
                for (int j = 0; j < cloud; j++) {
                    Random r = new Random();
                    double rangeMin = 3.5 * 1000000000;
                    double rangeMax = 4.5 * 1000000000;
                    Ob1[i][j] = (rangeMin + (rangeMax - rangeMin) * r.nextDouble());

                }

            }

            // The last group of rows draws from a band ten times lower than the middle group.
            for (int i = (int) (repo * 0.7); i < repo; i++) {
                for (int j = 0; j < cloud; j++) {

                    Random r = new Random();
                    double rangeMin = 3.5 * 100000000;
                    double rangeMax = 4.5 * 100000000;
                    Ob1[i][j] = (rangeMin + (rangeMax - rangeMin) * r.nextDouble());
                }

            }

            for (int i = 0; i < fragment; i++) {
                for (int j = 0; j < cloud; j++) {
                    // nextInt excludes its upper bound, so each count lies between 0 and 20
                    // inclusive.
                    Ob2[i][j] = ThreadLocalRandom.current().nextInt(0, 21);
                }
            }

            for (int i = 0; i < repo; i++) {
                Random r = new Random();
                double rangeMin = 0.00003;
                double rangeMax = 0.000035;
                Ob3[i] = (rangeMin + (rangeMax - rangeMin) * r.nextDouble());
            }

            // Each ObjectOutputStream writes a whole array, which flag 1 later reads back with the
            // matching cast. The order and types of the files must stay paired with the reading
            // code.
            FileOutputStream fout = new FileOutputStream("ob1.txt");
            ObjectOutputStream oos = new ObjectOutputStream(fout);
            oos.writeObject(Ob1);
            oos.close();

            FileOutputStream fout1 = new FileOutputStream("ob2.txt");
            ObjectOutputStream oos1 = new ObjectOutputStream(fout1);
            oos1.writeObject(Ob2);
            oos1.close();

            FileOutputStream fout2 = new FileOutputStream("ob3.txt");
            ObjectOutputStream oos2 = new ObjectOutputStream(fout2);
            oos2.writeObject(Ob3);
            oos2.close();

            frcloud = Ob2;
            clorepper = Ob1;
            repoTransfer = 0;
            repCost1 = Ob3;

        }

        // The shapes come from the files, so the repo, cloud and fragment arguments have no effect
        // here. A missing file throws FileNotFoundException.
        if (flag == 1) {
            FileInputStream fin = new FileInputStream("ob1.txt");
            ObjectInputStream ois = new ObjectInputStream(fin);
            clorepper = (double[][]) ois.readObject();
            ois.close();

            FileInputStream fin1 = new FileInputStream("ob2.txt");
            ObjectInputStream ois1 = new ObjectInputStream(fin1);
            frcloud = (int[][]) ois1.readObject();
            ois1.close();

            FileInputStream fin2 = new FileInputStream("ob3.txt");
            ObjectInputStream ois2 = new ObjectInputStream(fin2);
            repCost1 = (double[]) ois2.readObject();
            ois2.close();

            repoTransfer = 0;
        }

    }

    /**
     * Simulates latency, nb and cost values for three groups of 545, 131 and 3846 entries. It also
     * builds concatenated arrays of 545 + 131 + 3846 = 4522 entries, holding group 0, then group
     * 1, then group 2. Flag 0 writes all twelve arrays to files, and flag 1 reads them back.
     */
    public static void generateSimuDataLSDVE(int flag) throws IOException, ClassNotFoundException {

        int[] latencyc0 = new int[545];
        int[] latencyc1 = new int[131];
        int[] latencyc2 = new int[3846];
        int[] latency = new int[4522];
        int[] nbc0 = new int[545];
        int[] nbc1 = new int[131];
        int[] nbc2 = new int[3846];
        int[] nb = new int[4522];
        double[] cc0 = new double[545];
        double[] cc1 = new double[131];
        double[] cc2 = new double[3846];
        double[] cost = new double[4522];

        if (flag == 0) {

            for (int i = 0; i < latencyc0.length; i++) {
                Random rLatency = new Random();
                Random rNb = new Random();
                Random rCost = new Random();
                double range0Min = 6;
                double range0Max = 446;
                double range1Min = 16931;
                double range1Max = 140227;
                double range2Min = 0.07;
                double range2Max = 0.08;

                // The cast truncates toward zero. A draw of 0.5 gives 6 + 440 × 0.5 = 226, and the
                // result never reaches 446, because nextDouble is below 1.
                latencyc0[i] = (int) (range0Min + (range0Max - range0Min) * rLatency.nextDouble());
                nbc0[i] = (int) (range1Min + (range1Max - range1Min) * rNb.nextDouble());
                cc0[i] = (range2Min + (range2Max - range2Min) * rCost.nextDouble());

                latency[i] = latencyc0[i];
                nb[i] = nbc0[i];
                cost[i] = cc0[i];

            }

            for (int i = 0; i < latencyc1.length; i++) {
                Random rLatency = new Random();
                Random rNb = new Random();
                Random rCost = new Random();
                double range0Min = 260;
                double range0Max = 1624;
                double range1Min = 1061;
                double range1Max = 31661;
                double range2Min = 0.05;
                double range2Max = 0.06;

                latencyc1[i] = (int) (range0Min + (range0Max - range0Min) * rLatency.nextDouble());
                nbc1[i] = (int) (range1Min + (range1Max - range1Min) * rNb.nextDouble());
                cc1[i] = (range2Min + (range2Max - range2Min) * rCost.nextDouble());

                // Group 1 starts in the combined arrays right after group 0's 545 entries.
                latency[545 + i] = latencyc1[i];
                nb[545 + i] = nbc1[i];
                cost[545 + i] = cc1[i];

            }

            for (int i = 0; i < latencyc2.length; i++) {
                Random rLatency = new Random();
                Random rNb = new Random();
                Random rCost = new Random();
                double range0Min = 2;
                double range0Max = 1368;
                double range1Min = 11;
                double range1Max = 17039;
                double range2Min = 0.06;
                double range2Max = 0.075;

                latencyc2[i] = (int) (range0Min + (range0Max - range0Min) * rLatency.nextDouble());
                nbc2[i] = (int) (range1Min + (range1Max - range1Min) * rNb.nextDouble());
                cc2[i] = (range2Min + (range2Max - range2Min) * rCost.nextDouble());

                // The offset 676 is 545 + 131, the combined length of the first two groups. Group
                // 2 therefore ends at index 4521.
                latency[676 + i] = latencyc2[i];
                nb[676 + i] = nbc2[i];
                cost[676 + i] = cc2[i];

            }

            FileOutputStream fout = new FileOutputStream("l0.txt");
            ObjectOutputStream oos = new ObjectOutputStream(fout);
            oos.writeObject(latencyc0);
            oos.close();

            FileOutputStream fout1 = new FileOutputStream("l1.txt");
            ObjectOutputStream oos1 = new ObjectOutputStream(fout1);
            oos1.writeObject(latencyc1);
            oos1.close();

            FileOutputStream fout2 = new FileOutputStream("l2.txt");
            ObjectOutputStream oos2 = new ObjectOutputStream(fout2);
            oos2.writeObject(latencyc2);
            oos2.close();

            FileOutputStream bfout = new FileOutputStream("b0.txt");
            ObjectOutputStream boos = new ObjectOutputStream(bfout);
            boos.writeObject(nbc0);
            boos.close();

            FileOutputStream bfout1 = new FileOutputStream("b1.txt");
            ObjectOutputStream boos1 = new ObjectOutputStream(bfout1);
            boos1.writeObject(nbc1);
            boos1.close();

            FileOutputStream bfout2 = new FileOutputStream("b2.txt");
            ObjectOutputStream boos2 = new ObjectOutputStream(bfout2);
            boos2.writeObject(nbc2);
            boos2.close();

            FileOutputStream cfout = new FileOutputStream("c0.txt");
            ObjectOutputStream coos = new ObjectOutputStream(cfout);
            coos.writeObject(cc0);
            coos.close();

            FileOutputStream cfout1 = new FileOutputStream("c1.txt");
            ObjectOutputStream coos1 = new ObjectOutputStream(cfout1);
            coos1.writeObject(cc1);
            coos1.close();

            FileOutputStream cfout2 = new FileOutputStream("c2.txt");
            ObjectOutputStream coos2 = new ObjectOutputStream(cfout2);
            coos2.writeObject(cc2);
            coos2.close();

            latencyGroup0 = latencyc0;
            latencyGroup1 = latencyc1;
            latencyGroup2 = latencyc2;
            nbGroup0 = nbc0;
            nbGroup1 = nbc1;
            nbGroup2 = nbc2;
            costGroup0 = cc0;
            costGroup1 = cc1;
            costGroup2 = cc2;

            // The combined arrays are installed and written as well, so flag 1 can restore them
            // without rebuilding them from the group files.
            latencyAll = latency;
            nbAll = nb;
            costAll = cost;

            FileOutputStream lfout = new FileOutputStream("l.txt");
            ObjectOutputStream loos = new ObjectOutputStream(lfout);
            loos.writeObject(latencyAll);
            loos.close();

            FileOutputStream bnfout1 = new FileOutputStream("b.txt");
            ObjectOutputStream bnoos1 = new ObjectOutputStream(bnfout1);
            bnoos1.writeObject(nbAll);
            bnoos1.close();

            FileOutputStream cofout2 = new FileOutputStream("c.txt");
            ObjectOutputStream cooos2 = new ObjectOutputStream(cofout2);
            cooos2.writeObject(cost);
            cooos2.close();

        }

        // Reads each array back with the same element type it was written with. A file from a
        // different run or layout makes the cast throw ClassCastException.
        if (flag == 1) {

            FileInputStream lfin = new FileInputStream("l.txt");
            ObjectInputStream lois = new ObjectInputStream(lfin);
            latencyAll = (int[]) lois.readObject();
            lois.close();

            FileInputStream fin = new FileInputStream("l0.txt");
            ObjectInputStream ois = new ObjectInputStream(fin);
            latencyGroup0 = (int[]) ois.readObject();
            ois.close();

            FileInputStream fin1 = new FileInputStream("l1.txt");
            ObjectInputStream ois1 = new ObjectInputStream(fin1);
            latencyGroup1 = (int[]) ois1.readObject();
            ois1.close();

            FileInputStream fin2 = new FileInputStream("l2.txt");
            ObjectInputStream ois2 = new ObjectInputStream(fin2);
            latencyGroup2 = (int[]) ois2.readObject();
            ois2.close();

            FileInputStream bnfin = new FileInputStream("b.txt");
            ObjectInputStream bnois = new ObjectInputStream(bnfin);
            nbAll = (int[]) bnois.readObject();
            bnois.close();

            FileInputStream bfin = new FileInputStream("b0.txt");
            ObjectInputStream bois = new ObjectInputStream(bfin);
            nbGroup0 = (int[]) bois.readObject();
            bois.close();

            FileInputStream bfin1 = new FileInputStream("b1.txt");
            ObjectInputStream bois1 = new ObjectInputStream(bfin1);
            nbGroup1 = (int[]) bois1.readObject();
            bois1.close();

            FileInputStream bfin2 = new FileInputStream("b2.txt");
            ObjectInputStream bois2 = new ObjectInputStream(bfin2);
            nbGroup2 = (int[]) bois2.readObject();
            bois2.close();

            FileInputStream cofin = new FileInputStream("c.txt");
            ObjectInputStream coois = new ObjectInputStream(cofin);
            costAll = (double[]) coois.readObject();
            coois.close();

            FileInputStream cfin = new FileInputStream("c0.txt");
            ObjectInputStream cois = new ObjectInputStream(cfin);
            costGroup0 = (double[]) cois.readObject();
            cois.close();

            FileInputStream cfin1 = new FileInputStream("c1.txt");
            ObjectInputStream cois1 = new ObjectInputStream(cfin1);
            costGroup1 = (double[]) cois1.readObject();
            cois1.close();

            FileInputStream cfin2 = new FileInputStream("c2.txt");
            ObjectInputStream cois2 = new ObjectInputStream(cfin2);
            costGroup2 = (double[]) cois2.readObject();
            cois2.close();

        }

    }

    /**
     * Parses repository ids, costs, theoretical performance and availability from one response.
     * All of them must line up by index, because clorepper rows and RepoIDs both follow repoId.
     */
    public static void getRepoData(String URI) throws ParseException {

        String outarray = RESTclient.HttpConnect(URI);

        VariableParser vparser = new VariableParser();
        // All three priority arrays come from the same operationalCost field, so getPriorityLevel
        // yields the same values for every level.
        repCost1 = vparser.parsedvariabledouble(outarray, "operationalCost");
        repCost2 = vparser.parsedvariabledouble(outarray, "operationalCost");
        repCost3 = vparser.parsedvariabledouble(outarray, "operationalCost");
        repoId = vparser.parsedvariableString(outarray, "id");
        tperformance = vparser.parsedvariabledouble(outarray, "theoreticalCommunicationalPerformance");
        raval = vparser.parsedvariabledouble(outarray, "availability");

    }

    /**
     * Produces one value per clorepper row, so clorepper must be set first. flag 1 reads real.txt
     * instead, and that array keeps the length it was written with. Both flags also install the
     * values, in percent, as the availabilities that getaval returns.
     */
    public static void generateReal(int flag) throws IOException, ClassNotFoundException {

        double[] systemp = new double[clorepper.length];

        if (flag == 0) {

            for (int i = 0; i < clorepper.length; i++) {

                Random r = new Random();
                double rangeMin = 0.99000000010;
                double rangeMax = 0.99999999980;

                // Gives values from 0.9900000001 up to just below 0.9999999998. A draw of 0.5
                // gives about 0.99499999995.
                systemp[i] = (rangeMin + (rangeMax - rangeMin) * r.nextDouble());
            }

            FileOutputStream fout = new FileOutputStream("real.txt");
            ObjectOutputStream oos = new ObjectOutputStream(fout);
            oos.writeObject(systemp);
            oos.close();

            sysreal = systemp;
            // Scales each value by 100. For example, 0.995 becomes 99.5 and replaces any
            // availabilities parsed by getRepoData.
            raval = Arrays.stream(sysreal).map(a -> a * 100).toArray();

        }

        if (flag == 1) {

            FileInputStream fin = new FileInputStream("real.txt");
            ObjectInputStream ois = new ObjectInputStream(fin);
            sysreal = (double[]) ois.readObject();
            ois.close();
            raval = Arrays.stream(sysreal).map(a -> a * 100).toArray();

        }
    }

}
