/*
 * The two reward kinds, REPEATING and ONETIME.
 */
package com.calvario.playtime.reward;

public enum RewardType {
    REPEATING,
    ONETIME
}
