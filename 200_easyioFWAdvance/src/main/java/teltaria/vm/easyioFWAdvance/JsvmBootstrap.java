/*
 * Declares a static bootstrap hook whose body is empty, so calling it does nothing.
 */
package teltaria.vm.easyioFWAdvance;

public class JsvmBootstrap
{
    public static void bootstrap()
    {
    }
}
