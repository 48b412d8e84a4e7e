/*
 * Immutable value object for one battery reading: whether the device is charging, an integer
 * charging type and the charge level. Equality and hashing use all three fields, so two readings
 * with the same values count as the same key.
 */
package app.battery;

public final class BatteryStatus {
    public final double levelPercentage;
    public final int chargingType;
    public final boolean isCharging;

    public BatteryStatus(boolean isCharging, int chargingType, double levelPercentage) {
        this.isCharging = isCharging;
        this.chargingType = chargingType;
        this.levelPercentage = levelPercentage;
    }

    /**
     * Compares the level with Double.compare rather than ==, so two NaN levels are equal and 0.0
     * differs from -0.0, which matches Double.hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatteryStatus)) {
            return false;
        }
        BatteryStatus batteryStatus = (BatteryStatus) obj;
        return this.isCharging == batteryStatus.isCharging
                && this.chargingType == batteryStatus.chargingType
                && Double.compare(this.levelPercentage, batteryStatus.levelPercentage) == 0;
    }

    /**
     * isCharging becomes 1 or 0 and is multiplied by 31 before being passed with chargingType to
     * a_2.c.
     */
    @Override
    public final int hashCode() {
        int chargingHash;
        boolean isCharging = this.isCharging;
        if (isCharging) {
            chargingHash = 1;
        } else {
            chargingHash = 0;
        }
        return Double.hashCode(this.levelPercentage)
                + androidx.activity.a_2.c(this.chargingType, chargingHash * 31, 31);
    }

    @Override
    public final String toString() {
        return "BatteryStatus(isCharging=" + isCharging + ", chargingType=" + chargingType + ", levelPercentage="
                + levelPercentage + ")";
    }
}
