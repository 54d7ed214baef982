// Stand-in for the host platform's string checks.
package kd.hr.hbp.common.util;

public class HRStringUtils {

	public static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
