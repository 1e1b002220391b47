/*
 * Holds no state; its only method, _iInit, has an empty body.
 */
package teltaria.vm.easyio30p;

public class dop
{
    public void _iInit()
    {
    }
}
