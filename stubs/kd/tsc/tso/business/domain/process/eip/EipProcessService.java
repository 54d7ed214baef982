// Stand-in for the host platform's integration processes: logs the start, does not run the process.
package kd.tsc.tso.business.domain.process.eip;

import java.util.Arrays;
import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

public class EipProcessService {

	private static final Log logger = LogFactory.getLog(EipProcessService.class);

	public static void asynStart(String process, List<Object> params) {
		new Thread(() -> logger.info("process " + process + " started with "
				+ Arrays.deepToString(params.toArray()))).start();
	}
}
