/*
 * Tire record with code, value, status, position, level and unit. It is built in full or from code
 * and status alone, and position can be set later by chaining.
 */
package unnamed;

public class TireData {
    public String code;
    public String value;
    public int status;
    public int position;

    public int level;
    public String unit;

    public TireData(String code, int status, int position, int level, String unit, String value) {
        this.code = code;
        this.status = status;
        this.position = position;
        this.level = level;
        this.unit = unit;
        this.value = value;
    }

    /**
     * Leaves position and level at 0 and unit and value null.
     */
    public TireData(String code, int preStatus) {
        this.code = code;
        this.status = preStatus;
    }

    public String getUnit() {
        return unit;
    }

    public TireData withPosition(int position){
        // Changes this object and returns the same instance.
        this.position = position;
        return this;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public int getStatus() {
        return status;
    }

    public int getPosition() {
        return position;
    }
}
