package elvilia;

public interface ResultCallback {
    void onResult(boolean z, String str);
}
