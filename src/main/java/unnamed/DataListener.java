/*
 * Callback pair reporting raw bytes as they are sent and as they are received.
 */
package unnamed;

public interface DataListener {
  void onSend(byte[] sentData);

  void onReceive(byte[] recvData);
}
