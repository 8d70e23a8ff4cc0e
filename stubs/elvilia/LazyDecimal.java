package elvilia;

import java.math.BigDecimal;

/**
 * Stands in for Gson's LazilyParsedNumber: a number kept as its text and parsed when read.
 */
public final class LazyDecimal extends Number {
    public final String value;

    public LazyDecimal(String value) {
        this.value = value;
    }

    @Override
    public int intValue() {
        return new BigDecimal(value).intValue();
    }

    @Override
    public long longValue() {
        return new BigDecimal(value).longValue();
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(value);
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
