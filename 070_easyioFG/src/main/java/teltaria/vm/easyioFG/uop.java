/*
 * Has only an empty _iInit, so initializing it does nothing.
 */
package teltaria.vm.easyioFG;

public class uop
{
    public void _iInit()
    {
    }
}
