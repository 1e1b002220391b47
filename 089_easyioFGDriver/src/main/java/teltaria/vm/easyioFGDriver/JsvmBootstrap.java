/*
 * Provides an empty constructor and a static bootstrap method with an empty body.
 */
package teltaria.vm.easyioFGDriver;

public class JsvmBootstrap
{

    public JsvmBootstrap()
    {
    }

    public static void bootstrap()
    {
    }
}
