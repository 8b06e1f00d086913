package link.thingscloud.example.remoting;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.awaitility.Awaitility.await;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.isA;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.TimeoutException;

import link.thingscloud.quick.remoting.api.AsyncHandler;
import link.thingscloud.quick.remoting.api.RemotingClient;
import link.thingscloud.quick.remoting.api.command.RemotingCommandFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ConfigurableApplicationContext;

/** The program's jobs, run through its own beans. */
@SpringBootTest
@ExtendWith(OutputCaptureExtension.class)
class ExampleApplicationTest {
  @Autowired
  ClientBootstrap1 clientBootstrap1;
  @Autowired
  RemotingClient client;
  @Autowired
  RemotingCommandFactory factory;

  @Test
  void bootstrapSendsCode13ThreeWaysThroughTheInterceptor(CapturedOutput output) {
    clientBootstrap1.start();
    assertThat(output.getOut()).containsPattern("processRequest : .*code=13.*ONE_WAY")
        .contains("invokeAsync onSuccess : RemotingCommand[code=13")
        .contains("invoke response : RemotingCommand[code=13")
        .contains("beforeRequest : RequestContext[", "afterResponseReceived : ResponseContext[");
  }

  @Test
  void reactiveStartRunsClientBootstrap2AloneOn8080(CapturedOutput output) {
    // With type reactive the server port resolves to 8080, so this second context can start beside
    // the test context's server on 9876.
    try (ConfigurableApplicationContext reactive = SpringApplication.run(
        ExampleApplication.class, "--quick.remoting.server.type=reactive")) {
      assertThat(reactive.getBeansOfType(ClientBootstrap1.class)).isEmpty();
      reactive.getBean(ClientBootstrap2.class).start();
      assertThat(output.getOut()).contains("invoke response : RemotingCommand[code=13");
    }
  }

  @Test
  void serverAnswersCode14WithItsRequestId() throws Exception {
    try (Socket peer = new Socket("127.0.0.1", 9876)) {
      // Nine bytes back: code 14, the request's opaque 42, and kind 2 for RESPONSE.
      assertThat(exchange(peer, 14, 9)).containsExactly(0, 0, 0, 14, 0, 0, 0, 42, 2);
    }
  }

  @Test
  void clientAnswersCode12FromTheServerItIsConnectedTo() throws Exception {
    try (ServerSocket server = new ServerSocket(0)) {
      // Port 0 takes a free port; the one-way call makes the client connect there, and that
      // connection then carries the test's code-12 request back to the client.
      client.invokeOneWay("127.0.0.1:" + server.getLocalPort(), factory.createRequest(13));
      try (Socket peer = server.accept()) {
        // The first 9 of the 18 bytes are the client's own one-way code-13 frame, so the answer is
        // matched as a sequence after it.
        assertThat(exchange(peer, 12, 18)).containsSequence(0, 0, 0, 12, 0, 0, 0, 42, 2);
      }
    }
  }

  @Test
  void listenerHearsAConnectionOpenFailAndClose(CapturedOutput output) throws Exception {
    try (Socket peer = new Socket("127.0.0.1", 9876)) {
      // Linger 0 makes close send a TCP reset, so the server side sees an exception before the
      // close.
      peer.setSoLinger(true, 0);
    }
    // Channel events fire on event loop threads, so the output is polled until all three appear.
    await().untilAsserted(() -> assertThat(output.getOut())
        .contains("onOpened : ", "onException : ", "onClosed : "));
    assertThat(output.getErr()).contains("Connection reset");
  }

  @Test
  void codeWithoutServerProcessorIsLoggedAndCallsTimeOut(CapturedOutput output) {
    AsyncHandler handler = mock(AsyncHandler.class);
    // Code 12 has no server-side processor, so the server only logs and never answers, and both
    // calls wait out their 100 ms.
    client.invokeAsync("127.0.0.1:9876", factory.createRequest(12), handler, 100);
    // join wraps the TimeoutException from orTimeout in a CompletionException, hence the cause
    // check.
    assertThatThrownBy(() -> client.invoke("127.0.0.1:9876", factory.createRequest(12), 100))
        .hasCauseInstanceOf(TimeoutException.class);
    verify(handler, timeout(1000)).onFailure(any(), isA(TimeoutException.class));
    assertThat(output.getOut()).contains("No processor for RemotingCommand[code=12");
  }

  static byte[] exchange(Socket peer, int code, int bytes) throws Exception {
    // A missing reply then fails the read after 5 s instead of blocking readNBytes forever.
    peer.setSoTimeout(5000);
    peer.getOutputStream().write(new byte[] {0, 0, 0, (byte) code, 0, 0, 0, 42, 0});
    return peer.getInputStream().readNBytes(bytes);
  }
}
