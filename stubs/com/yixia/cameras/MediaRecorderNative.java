// Stand-in for com.yixia.cameras.MediaRecorderNative of the yixia VCamera recorder SDK (not served here); all the
// work is in MediaRecorderBase.
package com.yixia.cameras;

public class MediaRecorderNative extends MediaRecorderBase {
}
