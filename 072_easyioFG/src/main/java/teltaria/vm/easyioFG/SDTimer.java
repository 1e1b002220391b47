/*
 * Holds uTimer between two reserved int fields; its init sets nothing.
 */
package teltaria.vm.easyioFG;

public class SDTimer
{
  public int reserved;
  public int uTimer;
  public int reserved1;

  public void _iInit()
  {
  }

}
