/*
 * Declares five command-code fields; nothing here assigns them, so each stays zero.
 */
package teltaria.vm.easyioCpt;

public class cptCommand
{
  public static int READ;

  public static int WRITE;

  public static int ACTION;

  public static int MULTIWRITE;

  public static int MULTIACTION;

  public void _iInit()
  {
  }
}
