package exec;

public class mainruntest {

	public static void main(String[] args) {
		moExecute mo =new moExecute();
		// Runs exactly once, always as stage "dalleNia" with this fixed id.
		for (int i = 0; i < 1; i++) {
			mo.moExecute_runtime("dalleNia", "81b5e995-e941-4911-b78c-9070ea764b47");
		}

}	
}
