// Stand-in for the app's wrapper around the Tencent Cloud one-sentence speech recognition SDK
// (QCloudOneSentenceRecognizerListener), an outside service that can't be had here: what a
// SentenceRecognizer reports back.
package voice;

public interface RecognizerListener {

    void didStartRecord();

    void recordAudioData(int volume, int arg0, int arg1);

    /** ended: stopped without a recognition to come (cancelled, or too short); tooShort: it was too short. */
    void didStopRecord(boolean ended, boolean tooShort);

    /** result is the service's JSON answer ({"Response":{"Result":..}}) when exception is null. */
    void recognizeResult(SentenceRecognizer recognizer, String result, Exception exception);
}
