/*
 * Holds raw GIF bytes at the end of a nested chain of holders: the state, then the frame loader,
 * then the decoder.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class AnimatedGif {
    public final State state = new State();

    public AnimatedGif(ByteBuffer rawData) {
        // Field initializers build the whole chain before this line runs, so no link is null here.
        state.frameLoader.decoder.rawData = rawData;
    }

    public static final class State {
        public final FrameLoader frameLoader = new FrameLoader();
    }

    public static final class FrameLoader {
        public final Decoder decoder = new Decoder();
    }

    public static final class Decoder {
        public ByteBuffer rawData;
    }
}
