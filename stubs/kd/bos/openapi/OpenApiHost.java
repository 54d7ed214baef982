// Stand-in for the platform's OpenAPI server: loads the data file and serves the controller on 127.0.0.1.
package kd.bos.openapi;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.tsc.tsrsc.webapi.InvokeSysMsController;

public class OpenApiHost {

	public static void main(String[] args) throws IOException {
		ObjectMapper mapper = new ObjectMapper();
		Map<String, List<Map<String, Object>>> data = mapper.readValue(new File(args[1]),
				new TypeReference<Map<String, List<Map<String, Object>>>>() {});
		data.forEach((entity, rows) -> rows.forEach(row -> {
			DynamicObject record = BusinessDataServiceHelper.newDynamicObject(entity);
			row.forEach(record::set);
			OperationServiceHelper.executeOperate("save", entity, new DynamicObject[] { record },
					OperateOption.create());
		}));
		Class<?> controller = InvokeSysMsController.class;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		for (Method method : controller.getMethods()) {
			ApiPostMapping mapping = method.getAnnotation(ApiPostMapping.class);
			if (mapping == null)
				continue;
			server.createContext("/" + controller.getAnnotation(ApiController.class).value() + mapping.value(),
					exchange -> {
						try {
							Object body = mapper.readValue(exchange.getRequestBody(), method.getParameterTypes()[0]);
							byte[] answer = mapper.writeValueAsBytes(method.invoke(controller.newInstance(), body));
							exchange.getResponseHeaders().set("Content-Type", "application/json");
							exchange.sendResponseHeaders(200, answer.length);
							try (OutputStream out = exchange.getResponseBody()) {
								out.write(answer);
							}
						} catch (ReflectiveOperationException e) {
							throw new IOException(e);
						}
					});
		}
		server.start();
	}
}
