/*
 * Empty class with no fields; its _iInit method does nothing.
 */
package teltaria.vm.easyio30p;

public class aip
{
    public void _iInit()
    {
    }
}
