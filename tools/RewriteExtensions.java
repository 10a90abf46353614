// Build tool: rewrites the published kotlin-android-extensions compiler plugin so that kotlin-maven-plugin's
// (unshaded) compiler can load it: org/jetbrains/kotlin/com/intellij/ -> com/intellij/, and the plugin's
// "no longer supported" error reporting made a plain return.
// Run: java -cp asm.jar:asm-commons.jar tools/RewriteExtensions.java <in.jar> <out.jar>
import java.io.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class RewriteExtensions {
    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                // Names are remapped by prefix, so "org/jetbrains/kotlin/com/intellij/openapi/Foo"
                // becomes "com/intellij/openapi/Foo", and any other internal name is returned
                // unchanged.
                return name.startsWith("org/jetbrains/kotlin/com/intellij/")
                        ? name.substring("org/jetbrains/kotlin/".length()) : name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            // Every entry is copied in order under its own name. Only the name carries over, and
            // entries that are not classes keep their bytes.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassReader reader = new ClassReader(data);
                    // Flag 0 means no max stack, locals or frames are computed, so the replacement
                    // body below states its own maxs.
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(new ClassVisitor(Opcodes.ASM9, writer) {
                        @Override public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                            MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
                            // Every other method is remapped and otherwise passed on as read.
                            if (!name.equals("reportRemovedError")) return mv;
                            mv.visitCode();
                            mv.visitInsn(Opcodes.RETURN);
                            mv.visitMaxs(0, 2);
                            mv.visitEnd();
                            // Returning null makes the reader skip the original instructions,
                            // leaving only the return written above, with stack 0 and two locals.
                            return null;
                        }
                    }, remapper), 0);
                    data = writer.toByteArray();
                }
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }
}
