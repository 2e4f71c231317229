// Runs the client script just evaluated for the input that changed ($inputName): its onChange
// handler, with the instance's client API (the client scripts environment) in scope. Gives
// $codeSuccess when the handler ran, or the error's text.
(function () {
    try {
        onChange("$inputName");
        return $codeSuccess;
    } catch (e) {
        return String(e && e.message || e);
    }
})();
