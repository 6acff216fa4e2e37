package io.bidmachine.media3.extractor.mp4;

/** Stand-in for BidMachine's shaded media3 FragmentedMp4Extractor: modifyTrack hands the track back. */
public class FragmentedMp4Extractor {
    public Track modifyTrack(Track track) {
        return track;
    }
}
