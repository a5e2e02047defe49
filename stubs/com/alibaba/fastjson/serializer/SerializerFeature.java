// Stand-in for fastjson 1.x's serializer features: the ISO-8601 date format and one that fastjson2's writer names alike.
package com.alibaba.fastjson.serializer;

public enum SerializerFeature {
    UseISO8601DateFormat,
    WriteMapNullValue
}
