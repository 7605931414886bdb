package com.quarefen.cellfind.LED;

/**
 * RelayActivity constructs one and reads nothing from it.
 */
public class LampsUtil {
}
