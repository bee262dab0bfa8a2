// The README's example: plays the service that hosts this code and calls moExecute_runtime with
// the stage and the optional fragment id given on the command line.
public class MoCaller {

	public static void main(String[] args) {
		new exec.moExecute().moExecute_runtime(args[0], args.length > 1 ? args[1] : null);
	}
}
