package net.fennora.sytaren.common.entity;

/** A plate as the car sends or asks for it: its kind, one-character province, number and, for a motorcycle, its displacement. */
public class CarNumInfo {
    public enum CarNumType {
        CAR,
        MOTO
    }

    public CarNumType currentCarType;
    public String province;
    public String number;
    public int motorcycleCC;

    public static class Builder {
        private final CarNumInfo info = new CarNumInfo();

        public Builder currentCarType(CarNumType type) {
            info.currentCarType = type;
            return this;
        }

        public Builder province(String province) {
            info.province = province;
            return this;
        }

        public Builder number(String number) {
            info.number = number;
            return this;
        }

        public Builder motorcycleCC(int cc) {
            info.motorcycleCC = cc;
            return this;
        }

        public CarNumInfo build() {
            return info;
        }
    }

    @Override
    public String toString() {
        return "CarNumInfo{type=" + currentCarType + ", province=" + province + ", number=" + number + ", cc=" + motorcycleCC + '}';
    }
}
