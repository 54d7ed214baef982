// Stand-in for the host platform's OpenAPI model mark.
package kd.bos.openapi.common.custom.annotation;

public @interface ApiModel {
}
