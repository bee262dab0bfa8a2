/*
 * Pairs each repository id from Inputvariables.getRepoID with its index, so that InternalID[i]
 * equals i and KBId[i] is that id. getRepoData must run first.
 */
package mivavel;

public class RepoIDs {

    static int[] InternalID;
    static String[] KBId;

    public static int[] getInternalId() {
        return InternalID;
    }

    public static String[] getKBId() {
        return KBId;
    }

    public static void MapInternalID() {
        int[] Internal = new int[Inputvariables.getRepoID().length];

        for (int i = 0; i < Inputvariables.getRepoID().length; i++) {

            Internal[i] = i;

        }
        InternalID = Internal;

        KBId = Inputvariables.getRepoID();

    }

}
