package speedtest;

import java.math.BigDecimal;

/**
 * Two consecutive download rates, in bits per second.
 */
public final class SpeedSample {
    public final BigDecimal currentRate;
    public final BigDecimal previousRate;

    public SpeedSample(BigDecimal currentRate, BigDecimal previousRate) {
        this.currentRate = currentRate;
        this.previousRate = previousRate;
    }
}
