/*
 * Immutable holder of a device's title, address and code, all fixed in the constructor.
 */
package u9;

public final class DeviceItem {
    public final String title;
    public final String address;
    public final String code;

    public DeviceItem(String title, String address, String code) {
        this.title = title;
        this.address = address;
        this.code = code;
    }
}
