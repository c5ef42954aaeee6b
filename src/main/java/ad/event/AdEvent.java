package ad.event;

/**
 * One event of an ad's life, sent to the stats server by AdBaseAdapter.reportEvent.
 */
public class AdEvent {
    public String name;
    public String detail;
    public String adType;
    public String adId;
    public String requestId;
    public String platform;
    public String posId;
    public String placementId;
    public String source;
    public String unitId;

    /**
     * Sets only name and detail; the identifying fields are filled separately.
     */
    public void setEvent(String name, String detail) {
        this.name = name;
        this.detail = detail;
    }
}
