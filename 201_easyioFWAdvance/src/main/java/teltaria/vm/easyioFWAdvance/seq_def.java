/*
 * Declares two static int fields, MAX_SEQUENCER_DEVICE_COUNT and OS_NORMAL, and an empty _iInit.
 */
package teltaria.vm.easyioFWAdvance;

public class seq_def
{
  public static int MAX_SEQUENCER_DEVICE_COUNT;
  public static int OS_NORMAL;

  public void _iInit()
  {
  }
}
