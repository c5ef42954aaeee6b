/*
 * AdEvent preset with the unit and position ids; every other field starts null until set.
 */
package ad.event;

public class AdEventBuilder extends AdEvent {
    public AdEventBuilder(String unitId, String posId) {
        this.unitId = unitId;
        this.posId = posId;
    }
}
