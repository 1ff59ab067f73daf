// Stand-in for AndEngine: plain, no drawing.
package org.andengine.opengl.vbo;

/** No GL: there are no vertex buffers to manage. */
public class VertexBufferObjectManager {
}
