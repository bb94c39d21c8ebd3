package app.remote.service.status;

/**
 * Result of the version check: whether the update is required, whether one is available, and the
 * address of the new file. isEnabled reports the first, isAvailable the second.
 */
public class ResultFlag {

    private final boolean enabled;
    private final boolean available;
    private final String fileUrl;

    public ResultFlag(boolean enabled, boolean available, String fileUrl) {
        this.enabled = enabled;
        this.available = available;
        this.fileUrl = fileUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAvailable() {
        return available;
    }
}
