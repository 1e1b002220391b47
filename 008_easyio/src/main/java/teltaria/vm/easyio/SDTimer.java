package teltaria.vm.easyio;

/**
* SDTimer - timer state registered with the native timer
*/
public class SDTimer
{
  /**
   * uTimer is the timer counter advanced by the native timer
   */
  public int uTimer;
  public int reserved;
  public int reserved1;

  /**
   * Leaves uTimer at zero until the native timer advances it.
   */
  public void _iInit ()  {}
}
