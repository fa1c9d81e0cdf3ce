/*
 * Holds four int switch values behind getters and setters, all defaulting to 0.
 * GameMainActivity.isClickAd reads realUserTime as the milliseconds of play that must pass before
 * it returns true.
 */
package xiaomi;

public class SwitchBean {
    private int nativeSwitch;
    private int nativeCount;
    private int nativeInterval;
    /**
     * At the default of 0, isClickAd returns true as soon as the clock is at or past
     * Constants.recordIntoGame.
     */
    private int realUserTime;

    public int getNativeSwitch() {
        return nativeSwitch;
    }

    public void setNativeSwitch(int nativeSwitch) {
        this.nativeSwitch = nativeSwitch;
    }

    public int getNativeCount() {
        return nativeCount;
    }

    public void setNativeCount(int nativeCount) {
        this.nativeCount = nativeCount;
    }

    public int getNativeInterval() {
        return nativeInterval;
    }

    public void setNativeInterval(int nativeInterval) {
        this.nativeInterval = nativeInterval;
    }

    public int getRealUserTime() {
        return realUserTime;
    }

    public void setRealUserTime(int realUserTime) {
        this.realUserTime = realUserTime;
    }
}
