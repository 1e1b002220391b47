/*
 * Empty class with no fields; calling _iInit has no effect.
 */
package teltaria.vm.easyio30p;

public class pulseaccp
{
    public void _iInit()
    {
    }
}
