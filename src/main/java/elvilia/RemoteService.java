package elvilia;

/** The remote service of a ServiceSession (no members are used). */
public class RemoteService {
}
