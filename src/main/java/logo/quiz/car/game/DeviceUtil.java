/*
 * Adds nothing to DeviceUtilCommons; it only gives it a name in this package.
 */
package logo.quiz.car.game;

import logo.quiz.commons.DeviceUtilCommons;

public class DeviceUtil extends DeviceUtilCommons {
}
