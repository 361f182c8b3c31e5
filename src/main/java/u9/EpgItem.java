package u9;

public final class EpgItem {
    // 1 when the programme can be watched again (catch-up).
    public final int status;
    // Base64, as the panel sends it.
    public final String title;
    public final String start;
    public final String end;

    public EpgItem(int status, String title, String start, String end) {
        this.status = status;
        this.title = title;
        this.start = start;
        this.end = end;
    }
}
