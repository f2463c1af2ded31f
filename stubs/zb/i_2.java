// Obfuscated alias of kotlin.jvm.internal.FunctionReferenceImpl, with the constructor forms the
// callers use (the flags argument that R8 dropped is 0).
package zb;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class i_2 extends FunctionReferenceImpl {
    /** A bound reference: arity, receiver, owner, name, JVM signature. */
    public i_2(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
    }

    /** An unbound reference: arity, owner, JVM signature; the name is the signature's prefix. */
    public i_2(int arity, Class owner, String signature) {
        super(arity, owner, signature.substring(0, signature.indexOf('(')), signature, 0);
    }
}
