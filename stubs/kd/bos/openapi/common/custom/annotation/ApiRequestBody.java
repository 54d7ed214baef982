// Stand-in for the host platform's OpenAPI request body mark.
package kd.bos.openapi.common.custom.annotation;

public @interface ApiRequestBody {

	String value();
}
