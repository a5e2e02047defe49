// Stand-in for the face SDK's face attributes of a frame (the SDK can't be had).
package com.dtf.toyger.base.face;

public class ToygerFaceAttr {
}
