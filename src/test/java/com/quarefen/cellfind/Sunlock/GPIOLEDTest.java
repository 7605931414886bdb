/*
 * Checks, through the root commands LedController logs, which sysfs writes GPIOLED's colours and
 * the GPIO setup issue, and in what order.
 */
package com.quarefen.cellfind.Sunlock;

import static org.junit.Assert.assertEquals;

import com.quarefen.cellfind.TestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GPIOLEDTest {

    @Test
    public void coloursReachTheirGpioValueFiles() {
        GPIOLED gpioled = new GPIOLED();
        gpioled.turnOnLED("red");
        gpioled.turnOffLED("green");
        gpioled.turnOnLED("blue");
        gpioled.turnOnLED("white");
        // "white" adds no command: the list holds only the red, green and blue writes, in the
        // order they were called.
        assertEquals(Arrays.asList(
                "echo 1 > " + LedController.LED_RED_7N_3188_SU,
                "echo 0 > " + LedController.LED_GREEN_7N_3188_SU,
                "echo 1 > " + LedController.LED_BLUE), TestData.rootCommands());
    }

    @Test
    public void gpioSetupExportsThenSetsDirection() {
        new LedController().initialGpio_7N_3188();
        // Each pin is exported before its direction is set, since a sysfs gpioN directory appears
        // only after export.
        assertEquals(Arrays.asList(
                "echo 252 > /sys/class/gpio/export",
                "echo out > /sys/class/gpio/gpio252/direction",
                "echo 253 > /sys/class/gpio/export",
                "echo out > /sys/class/gpio/gpio253/direction"), TestData.rootCommands());
    }
}
