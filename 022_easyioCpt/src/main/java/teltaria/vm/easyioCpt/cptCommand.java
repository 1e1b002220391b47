/*
 * Static int codes naming the read, write and action commands.
 */
package teltaria.vm.easyioCpt;

public class cptCommand
{
static public int READ;
static public int WRITE;
static public int ACTION;

  public void _iInit() {}
}
