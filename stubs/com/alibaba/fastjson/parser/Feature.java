// Stand-in for fastjson 1.x's parser features: the ones that the 1.x annotation reader names.
package com.alibaba.fastjson.parser;

public enum Feature {
    SupportAutoType,
    SupportArrayToBean,
    InitStringFieldAsEmpty,
    TrimStringFieldValue
}
