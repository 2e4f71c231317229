// Hands the answer of a mobile script include call ($requestId) to the client script that made it,
// through the instance's client API (the client scripts environment).
scriptIncludes.respond("$requestId", $response);
