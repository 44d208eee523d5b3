/*
 * Computes growing retry delays: each duration() call returns min times factor raised to the
 * number of earlier calls, optionally spread by jitter and capped at max, and reset() restarts
 * that count. The setters return this so they can be chained before the first call.
 */
package com.bokecc.sskt.base.socket.backo;

import java.math.BigDecimal;
import java.math.BigInteger;

public class Backoff {

	private long min = 100;
	private long max = 10 * 1000;
	private int attempts;
	private int factor = 2;
	private double jitter;

	/**
	 * The math runs in BigInteger so a large power cannot overflow before the cap is applied. With
	 * the defaults, the eighth call gives 100*2^7=12800, which is returned as 10000.
	 */
	public long duration() {
		BigInteger duration = BigInteger.valueOf(min).multiply(
				BigInteger.valueOf(factor).pow(attempts++));

		if (jitter != 0) {
			double rand = Math.random();
			BigInteger deviation = BigDecimal.valueOf(rand)
					.multiply(BigDecimal.valueOf(jitter))
					.multiply(new BigDecimal(duration)).toBigInteger();
			boolean isCeiling = (int) Math.floor(rand * 10) % 2 == 0;
			duration = (isCeiling) ? duration.subtract(deviation) : duration
					.add(deviation);
		}

		return duration.min(BigInteger.valueOf(max)).longValue();
	}

	public void reset() {
		attempts = 0;
	}

	public Backoff setMin(long min) {
		this.min = min;
		return this;
	}

	public Backoff setMax(long max) {
		this.max = max;
		return this;
	}

	public Backoff setFactor(int factor) {
		this.factor = factor;
		return this;
	}

	public Backoff setJitter(double jitter) {
		this.jitter = jitter;
		return this;
	}

	public int getAttempts() {
		return attempts;
	}

}
