/*
 * Runs WMPFCliProtocolGen on a temporary copy of the protocol sources for the name
 * "getWeatherInfo". It checks the generated request and response, the new stub constant, the host
 * sync task and its registration in the init delegate. It then compiles the generated files with
 * the system Java compiler and checks that a second run for the same name throws.
 */
package com.tencent.wmpf.cli.model.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

/**
 * Runs the generator on a copy of the protocol folder, placed at the depth its relative path to
 * the host module expects, beside a host module that holds its init delegate.
 */
public class WMPFCliProtocolGenTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Reads a whole file as UTF-8 text so generated sources can be searched with contains.
     */
    private static String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    @Test
    public void generatesTheProtocolAndTheHostTaskThatCompile() throws Exception {
        Path root = tmp.getRoot().toPath();
        Path protocol = Files.createDirectories(root.resolve("cli/src/main/java/com/tencent/wmpf/cli/model/protocol"));
        // Files.list yields only the folder's direct entries. Try-with-resources closes the
        // directory stream it opens.
        try (var files = Files.list(Path.of("src/main/java/com/tencent/wmpf/cli/model/protocol"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, protocol.resolve(file.getFileName()));
            }
        }
        Path hostTasks = Files.createDirectories(root.resolve("wmpf/src/main/java/com/tencent/wmpf/service/task/sync"));
        Path initDelegate = hostTasks.resolve("WMPFSyncTaskInitDelegate.java");
        // The delegate holds only the "// auto gen target" marker. The assertion below expects the
        // generator to insert the registration line right after it.
        Files.write(initDelegate, List.of("class WMPFSyncTaskInitDelegate {", "    void init() {", "        // auto gen target", "    }", "}"));

        // From the lower-camel name the generator derives the class names
        // WMPFGetWeatherInfoRequest, WMPFGetWeatherInfoResponse and WMPFGetWeatherInfoSync, and
        // the constant GET_WEATHER_INFO.
        WMPFCliProtocolGen.main(new String[]{protocol.toString(), "getWeatherInfo"});

        Path request = protocol.resolve("WMPFGetWeatherInfoRequest.java");
        Path response = protocol.resolve("WMPFGetWeatherInfoResponse.java");
        Path stub = protocol.resolve("WMPFSyncInvokeImplStub.java");
        Path task = hostTasks.resolve("WMPFGetWeatherInfoSync.java");
        assertTrue(read(request).contains("return WMPFSyncInvokeImplStub.GET_WEATHER_INFO;"));
        // The new constant must follow the marker line directly, indented by four spaces and
        // ending with a comma.
        assertTrue(read(stub).contains("// auto gen target\n    GET_WEATHER_INFO,\n"));
        assertTrue(read(task).contains("public class WMPFGetWeatherInfoSync extends AbsWMPFSyncInvokeTask<WMPFGetWeatherInfoRequest, WMPFGetWeatherInfoResponse>"));
        assertTrue(read(initDelegate).contains("        // auto gen target\n"
                + "        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.GET_WEATHER_INFO, WMPFGetWeatherInfoSync.class);\n"));

        // The classpath joins the code source holding the generator's compiled classes with the
        // one holding android.os.Parcel, so Android types resolve when compiling.
        String classPath = new File(WMPFCliProtocolGen.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                + File.pathSeparator
                + new File(android.os.Parcel.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        // The four generated files are compiled with annotation processing off. The edited init
        // delegate is checked only as text. A result of 0 means compilation succeeded.
        int result = compiler.run(null, null, null, "-proc:none", "-cp", classPath, "-d", Files.createDirectories(root.resolve("out")).toString(),
                request.toString(), response.toString(), stub.toString(), task.toString());
        assertEquals(0, result);

        // Generating the same name a second time must throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> WMPFCliProtocolGen.main(new String[]{protocol.toString(), "getWeatherInfo"}));
    }
}
